package json.generator;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;

import app.codec.JsonStreamContext;
import text.MessageBuilder;

/**
 * Simple state machine for tracking "where we are" in output.
 * Context types: 0 = root, 1 = array, 2 = object.
 */
public class WriteContext extends JsonStreamContext {
/*
    /**********************************************************
    /* Parent/child pointers
    /**********************************************************
     */

    public final WriteContext parent;

    /**
     * Only one child context exists at a time. The createChild* methods reuse it through reset(),
     * so an earlier child is overwritten when a sibling array or object is opened.
     */
    public WriteContext childContext;

/*
    /**********************************************************
    /* State
    /**********************************************************
     */

    // Track previous {@code #currentName}, if any
    public String currentName;

    public Object currentValue;

    /**
     * This is true between writeFieldName() and the matching writeValue() in an object context. It
     * blocks a second name, and it blocks a value that has no name.
     */
    public boolean hasCurrentName;

    // Optional duplicate detection
    public DuplicateKeyTracker duplicateTracker;

/*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    public WriteContext(int type, WriteContext parent, DuplicateKeyTracker dups) {
        this.type = type;
        this.parent = parent;
        duplicateTracker = dups;
        // The index starts at -1 so the first entry needs no separator. Each completed value moves
        // it up by one.
        index = -1;
    }

    public WriteContext(int type, WriteContext parent, DuplicateKeyTracker dups, Object currValue) {
        this.type = type;
        this.parent = parent;
        this.duplicateTracker = dups;
        index = -1;
        currentValue = currValue;
    }

    public static WriteContext createRootContext(DuplicateKeyTracker dd) {
        return new WriteContext(0, null, dd);
    }

    /**
     * This clears the duplicate tracker so that names from a previous sibling object are not
     * reported as duplicates in the reused context.
     */
    public WriteContext reset(int type) {
        this.type = type;
        index = -1;
        currentName = null;
        hasCurrentName = false;
        currentValue = null;
        if (duplicateTracker != null) {
            duplicateTracker.clear();
        }
        return this;
    }

    public WriteContext resetWithValue(int type, Object v) {
        this.type = type;
        index = -1;
        currentName = null;
        hasCurrentName = false;
        currentValue = v;
        if (duplicateTracker != null) {
            duplicateTracker.clear();
        }
        return this;
    }

/*
    /**********************************************************
    /* Factory methods
    /**********************************************************
     */

    public WriteContext createChildArrayContext() {
        WriteContext ctxt = childContext;
        if (ctxt == null) {
            // A child tracker is derived only when this context tracks duplicates. Otherwise the
            // child has none as well.
            return (childContext = new WriteContext(1, this, (duplicateTracker == null) ? null : duplicateTracker.childTracker()));
        }
        return ctxt.reset(1);
    }

    public WriteContext createChildObjectContext() {
        WriteContext ctxt = childContext;
        if (ctxt == null) {
            return (childContext = new WriteContext(2, this, (duplicateTracker == null) ? null : duplicateTracker.childTracker()));
        }
        return ctxt.reset(2);
    }

    public WriteContext createChildObjectContext(Object obj) {
        WriteContext ctxt = childContext;
        if (ctxt == null) {
            return (childContext = new WriteContext(2, this, (duplicateTracker == null) ? null : duplicateTracker.childTracker(), obj));
        }
        return ctxt.resetWithValue(2, obj);
    }

/*
    /**********************************************************
    /* Overridden accessors
    /**********************************************************
     */

    @Override
    public final String getCurrentName() {
        return currentName;
    }

    @Override
    public Object getCurrentValue() {
        return currentValue;
    }

    @Override
    public JsonStreamContext getParent() {
        return parent;
    }

    @Override
    public void setCurrentValue(Object v) {
        currentValue = v;
    }

/*
    /**********************************************************
    /* Public API
    /**********************************************************
     */

    public WriteContext exitToParent() {
        // Let's clear current value reference, just in case.
        currentValue = null;
        // This returns null for the root context, since the root has no parent.
        return parent;
    }

    /**
     * Method for writing name for field of a JSON Object.
     *
     * @return 0 if no separator is needed, 1 if a comma must be written
     * first, 4 if a field name is not allowed here.
     *
     * @throws JsonProcessingException
     */
    public int writeFieldName(String name) throws JsonProcessingException {
        // This returns 4 outside an object, or when a name is already waiting for its value, as
        // with two names in a row.
        if ((type != 2) || hasCurrentName) {
            return 4;
        }

        hasCurrentName = true;
        currentName = name;
        if (duplicateTracker != null) {
            if (duplicateTracker.isDuplicate(name)) {
                Object src = duplicateTracker.source;
                throw new JsonGenerationException(MessageBuilder.build("Duplicate field '", name, "'"),
                        (src instanceof JsonGenerator) ? ((JsonGenerator) src) : null);
            }
        }
        // Here index counts values already written. For the first field it is -1, so 0 is
        // returned. After one value it is 0, so 1 is returned and a comma is written.
        return (index < 0) ? 0 : 1;
    }

    /**
     * Method that writer is to call before it writes a regular value. For
     * array values it basically just needs to increase entry count, but for
     * Object values it also verifies that a name has been written.
     *
     * @return 0 if no separator is needed, 1 if a comma, 2 if a colon and
     * 3 if a space (root level) must be written first; 5 if a field name
     * is still expected.
     */
    public int writeValue() {
        // Most likely, object:
        if (type == 2) {
            // In an object a value must follow a name. Without one, 5 is returned and nothing
            // changes.
            if (!hasCurrentName) {
                return 5;
            }
            hasCurrentName = false;
            // The index advances on the value, not on the name. So writeFieldName() sees -1 until
            // the first value is complete.
            index++;
            return 2;
        }

        // Ok, array?
        if (type == 1) {
            // This uses post-increment. The first call compares -1 and returns 0, then leaves
            // index at 0, so later calls return 1.
            return (index++ < 0) ? 0 : 1;
        }
        // Nope, root context
        index++;
        // Root values are separated by a space. The first returns 0; the second finds index 1 and
        // returns 3.
        return (index == 0) ? 0 : 3;
    }
}
