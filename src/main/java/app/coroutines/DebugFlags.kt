package app.coroutines

import java.util.concurrent.atomic.AtomicLong

/**
 * Global flags that control kotlinx.coroutines debugging facilities.
 * They are initialized from JVM properties ([DEBUG_PROPERTY_NAME], [RECOVER_PROPERTY_NAME]).
 */
public object DebugFlags {
    /**
     * JVM property kotlinx.coroutines.debug that can be used to control [DEBUG] initial value
     * with the following effect:
     *  * on -- sets [DEBUG] to true.
     *  * off -- sets [DEBUG] to false.
     */
    public const val DEBUG_PROPERTY_NAME: String = "kotlinx.coroutines.debug"

    /**
     * The value of this flag is initialized with the value of system property [DEBUG_PROPERTY_NAME]
     * resolved as follows:
     *  * `false` if property value is `"off"`, `"auto"` or is not defined (default behaviour);
     *  * `true` if property value is `""` or `"on"`.
     *
     * Any other value makes initialization fail with an [IllegalStateException].
     */
    @JvmField
    public val DEBUG: Boolean = run {
        // Read through systemProp, so a denied read counts as unset and gives false.
        val property = systemProp(DEBUG_PROPERTY_NAME)
        // An unrecognized value throws during object initialization, so the first access to
        // DebugFlags fails instead of silently picking a default.
        when (property) {
            null -> false // not set -- default value
            "", "on" -> true // an alias for "on"
            "off", "auto" -> false
            else -> error("System property '$DEBUG_PROPERTY_NAME' has unrecognized value '$property'")
        }
    }

    /**
     * JVM property kotlinx.coroutines.stacktrace.recovery that can be used to control [RECOVER_STACKTRACES] switch
     * with the following effect:
     *  * true -- sets [RECOVER_STACKTRACES] to true.
     *  * any other value -- sets [RECOVER_STACKTRACES] to false.
     *
     * This property has no effect for release builds.
     */
    public const val RECOVER_PROPERTY_NAME: String = "kotlinx.coroutines.stacktrace.recovery"

    /**
     * The value of this flag is initialized with the value of system property [RECOVER_PROPERTY_NAME]
     * when [DEBUG] is `true` (defaulting to `true` when the property is not defined),
     * and to `false` when [DEBUG] is `false`.
     */
    @JvmField
    public val RECOVER_STACKTRACES: Boolean = if (DEBUG) {
        // default is "true" in debug mode
        systemProp(RECOVER_PROPERTY_NAME)?.toBoolean() ?: true
    } else {
        // Always disabled in release mode
        false
    }

    /**
     * Shared counter, starting at zero.
     */
    public val COROUTINES_SCHEDULER_INDEX: AtomicLong = AtomicLong()
}

// Reads a system property, treating a denied access as an unset property
private fun systemProp(propertyName: String): String? =
    try {
        // Under a security manager this can throw SecurityException instead of returning a value.
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        // Lets a denied read fall back to the same defaults as an absent property.
        null
    }
