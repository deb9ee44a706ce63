// Stand-in for FolioReader's reader settings, com.folioreader.Config (not on Maven Central):
// the settings read back from the JSON that ContentTypes.ConfigStore.saveConfig writes.
package com.folioreader;

import org.json.JSONException;
import org.json.JSONObject;

public class Config {
    public enum AllowedDirection { ONLY_VERTICAL, ONLY_HORIZONTAL, VERTICAL_AND_HORIZONTAL }

    public enum Direction { VERTICAL, HORIZONTAL }

    private final String font;
    private final int fontSize;
    private final boolean nightMode;
    private final int themeColor;
    private final boolean tts;
    private final AllowedDirection allowedDirection;
    private final Direction direction;

    public Config(JSONObject json) throws JSONException {
        font = json.getString("font");
        fontSize = json.getInt("font_size");
        nightMode = json.getBoolean("is_night_mode");
        themeColor = json.getInt("theme_color_int");
        tts = json.getBoolean("is_tts");
        allowedDirection = AllowedDirection.valueOf(json.getString("allowed_direction"));
        direction = Direction.valueOf(json.getString("direction"));
    }

    public String getFont() {
        return font;
    }

    public int getFontSize() {
        return fontSize;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public boolean isTts() {
        return tts;
    }

    public AllowedDirection getAllowedDirection() {
        return allowedDirection;
    }

    public Direction getDirection() {
        return direction;
    }
}
