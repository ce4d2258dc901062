package startup;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): the initialisation listener that
 * MainApplication's inlined MobileAds.initialize queues. Nothing is reported to it.
 */
public final class InitCompleteListener {
}
