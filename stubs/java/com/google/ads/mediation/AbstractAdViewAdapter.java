package com.google.ads.mediation;

/**
 * Declaration that lets unreached library code copied into the first commit compile
 * (FullScreenAdListener's mediation constructor); nothing calls it.
 */
public abstract class AbstractAdViewAdapter {
}
