/*
 * Saves the reader Config as one JSON string under the "config" key in the default shared
 * preferences and reads it back; getConfig is a shortcut to the load path. The same object also
 * hides the soft keyboard and takes the charset from a connection's Content-Type header, falling
 * back to UTF-8.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.folioreader.Config
import org.json.JSONException
import org.json.JSONObject
import java.net.URLConnection
import java.util.Locale

object ContentTypes {
    @JvmField
    val logCode = 0

    fun getConfig(context: Context): Config? {
        return ConfigStore.loadConfig(context)
    }

    object ConfigStore {
        fun loadConfig(context: Context): Config? {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val config = prefs.getString("config", null)

            // A missing key or JSON that cannot be parsed both give null, so callers must handle
            // the absence of a config.
            return if (config != null) {
                try {
                    Config(JSONObject(config))
                } catch (e: JSONException) {
                    Log.e("a", e.message.toString())
                    null
                }
            } else null
        }

        /**
         * Only the listed fields are saved; the two direction values are stored as their toString
         * text.
         */
        fun saveConfig(context: Context, config: Config) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("font", config.font)
                jsonObject.put("font_size", config.fontSize)
                jsonObject.put("is_night_mode", config.isNightMode)
                jsonObject.put("theme_color_int", config.themeColor)
                jsonObject.put("is_tts", config.isTts)
                jsonObject.put("allowed_direction", config.allowedDirection.toString())
                jsonObject.put("direction", config.direction.toString())

                val jsonString = jsonObject.toString()
                val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                val editor = prefs.edit()
                editor.putString("config", jsonString)
                // commit writes to storage synchronously before returning.
                editor.commit()
            } catch (e: JSONException) {
                Log.e("a", e.message.toString())
            }
        }

        fun hideKeyboard(activity: Activity) {
            val inputManager: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // check if no view has focus:
            val v: View = activity.currentFocus ?: View(activity)
            inputManager.hideSoftInputFromWindow(v.windowToken, 0)
            v.clearFocus()
        }
    }

    /**
     * For example, "text/html; charset=ISO-8859-1" gives "ISO-8859-1". The prefix is matched
     * without regard to case, but the value keeps its original case.
     */
    fun getCharset(connection: URLConnection): String {
        var charset: String? = null
        val contentType = connection.contentType
        val params: Array<String> =
            contentType.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (param in params) {
            if (param.trim { it <= ' ' }.lowercase(Locale.getDefault())
                    .startsWith("charset=")) {
                charset = param.trim { it <= ' ' }.substring("charset=".length)
                break
            }
        }
        // A missing or empty charset parameter gives UTF-8.
        return if (charset == null || charset.isEmpty()) {
            "UTF-8" //Assumption
        } else charset
    }
}
