/*
 * Holds one level of a JSON nesting path as a type code and an index, while subclasses supply the
 * parent, the current name and an attached value. Type 0 is root, 1 array and 2 object. toString
 * renders the level as a path fragment, with an object's field name quoted and escaped.
 */
package app.codec;

import com.fasterxml.jackson.core.io.CharTypes;

public abstract class JsonStreamContext {
    /**
     * Position within the level; toString prints a negative value as 0, so an array at -1 shows as
     * [0].
     */
    public int index;
    /**
     * Type code; any value other than 0, 1 or 2 gets "?" from typeDesc yet renders in object form
     * in toString.
     */
    public int type;

    public abstract String getCurrentName();

    public abstract Object getCurrentValue();

    public abstract JsonStreamContext getParent();

    public abstract void setCurrentValue(Object obj);

    public JsonStreamContext() {
    }

    public JsonStreamContext(int type, int index) {
        this.type = type;
        this.index = index;
    }

    public JsonStreamContext(JsonStreamContext base) {
        this.type = base.type;
        this.index = base.index;
    }

    public final boolean isArray() {
        return this.type == 1;
    }

    public final boolean isObject() {
        return this.type == 2;
    }

    public final boolean isRoot() {
        return this.type == 0;
    }

    public String typeDesc() {
        switch (this.type) {
            case 0:
                return "root";
            case 1:
                return "Array";
            case 2:
                return "Object";
            default:
                return "?";
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        switch (this.type) {
            case 0:
                sb.append("/");
                break;
            case 1:
                sb.append('[');
                sb.append(this.index >= 0 ? this.index : 0);
                sb.append(']');
                break;
            default:
                sb.append('{');
                String currentName = getCurrentName();
                if (currentName == null) {
                    sb.append('?');
                } else {
                    sb.append('\"');
                    int[] escCodes = CharTypes.get7BitOutputEscapes();
                    char[] hexChars = CharTypes.copyHexChars(true);
                    int escLen = escCodes.length;
                    int len = currentName.length();
                    for (int i = 0; i < len; i++) {
                        char c = currentName.charAt(i);
                        // Characters at or past the table length, or with a zero code, are written
                        // unchanged.
                        if (c >= escLen || escCodes[c] == 0) {
                            sb.append(c);
                        } else {
                            sb.append('\\');
                            int escCode = escCodes[c];
                            if (escCode < 0) {
                                sb.append('u');
                                sb.append('0');
                                sb.append('0');
                                sb.append(hexChars[c >> 4]);
                                sb.append(hexChars[c & 15]);
                            } else {
                                sb.append((char) escCode);
                            }
                        }
                    }
                    sb.append('\"');
                }
                sb.append('}');
                break;
        }
        return sb.toString();
    }
}
