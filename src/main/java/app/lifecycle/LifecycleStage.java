/*
 * Enumerates six lifecycle stages; declaration order gives ordinals 0 (CREATE) to 5 (DESTROY).
 */
package app.lifecycle;

public enum LifecycleStage {
    CREATE,

    START,

    RESUME,

    PAUSE,

    STOP,

    DESTROY,
}
