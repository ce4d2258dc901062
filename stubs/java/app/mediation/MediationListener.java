package app.mediation;

/**
 * Declaration that lets unreached library code copied into the first commit compile
 * (FullScreenAdListener's mediation constructor); nothing calls it.
 */
public interface MediationListener {
}
