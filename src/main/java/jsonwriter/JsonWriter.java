/*
 * Packs several unrelated roles into one object whose five untyped fields are read differently
 * depending on which methods are used. With the (String, int) constructor it collects Realm
 * property handles into a fixed-size array until buildSchemaInfo consumes them once. Another group
 * uses target as an Android Context to resolve a messaging sender id, the app version and whether
 * a Google Play services broadcast receiver exists. The JSON methods use target as a Writer,
 * settings as output options, context as a chain of nesting objects, and state as a grammar state
 * that checkState enforces: 2 expects a name and 3 expects a value. Every write goes through
 * writeChar or writeTruncated, so position counts characters emitted against an optional length
 * cap.
 */
package jsonwriter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import g7.z_2;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.bson.BSONException;
import org.bson.BsonInvalidOperationException;

import p0.m0_2;
import p0.z0_2;

public final class JsonWriter {

    public Object target;
    public Object settings;
    public Object context;
    public int state;
    public int position;

    /**
     * settings is sized to cap, so adding more than cap properties overflows the array; context
     * starts as an empty second handle array passed to the native build.
     */
    public JsonWriter(String string, int cap) {
        this.state = 0;
        this.position = 0;
        this.target = string;
        this.settings = new long[cap];
        this.context = new long[0];
    }

    public JsonWriter() {
    }

    /**
     * Prefers an explicit sender id; otherwise derives it from the application id. For
     * "1:1234:android:abcd" the split yields "1234", and an id that does not start with "1:" is
     * returned unchanged.
     */
    public static String getSenderId(j4.f_2 firebaseApp) {
        firebaseApp.a();
        j4.h options = firebaseApp.c;
        String senderId = options.e;
        if (senderId != null) {
            return senderId;
        }
        firebaseApp.a();
        String applicationId = options.b;
        if (!applicationId.startsWith("1:")) {
            return applicationId;
        }
        String[] parts = applicationId.split(":");
        if (parts.length < 2) {
            return null;
        }
        String projectNumber = parts[1];
        return projectNumber.isEmpty() ? null : projectNumber;
    }

    public final void addLinkProperty(String propertyName, RealmFieldType realmFieldType, String linkedClassName) {
        // Each add stores the native handle at index state and advances state, so properties keep
        // insertion order.
        long createProperty = Property.nativeCreatePersistedLinkProperty(propertyName, "", Property.a(realmFieldType, false), linkedClassName);
        long[] properties = (long[]) this.settings;
        int index = this.state;
        properties[index] = createProperty;
        this.state = index + 1;
    }

    public final void addProperty(String propertyName, RealmFieldType realmFieldType, boolean isPrimary, boolean isIndexed) {
        long createProperty = Property.nativeCreatePersistedProperty(propertyName, "", Property.a(realmFieldType, true), isPrimary, isIndexed);
        long[] properties = (long[]) this.settings;
        int index = this.state;
        properties[index] = createProperty;
        this.state = index + 1;
    }

    public final OsObjectSchemaInfo buildSchemaInfo() {
        // The -1 values written below mark the builder as consumed, so a second build fails here
        // instead of reusing the arrays.
        if (this.state == -1 || this.position == -1) {
            throw new IllegalStateException("'OsObjectSchemaInfo.build()' has been called before on this object.");
        }
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("", (String) target, false);
        OsObjectSchemaInfo.a(osObjectSchemaInfo.a, (long[]) this.settings, (long[]) this.context);
        this.state = -1;
        this.position = -1;
        return osObjectSchemaInfo;
    }

    public final void checkState(int required) {
        int currentState = this.state;
        if (currentState != required) {
            throw new BsonInvalidOperationException("Invalid state ".concat(c9.d_2.u(currentState)));
        }
    }

    public synchronized String getVersion() {
        // settings holds the version code string once loadPackageInfo has found the package; if
        // the lookup fails it stays null and every call retries.
        if (((String) settings) == null) {
            loadPackageInfo();
        }
        return (String) settings;
    }

    public boolean isGmsReceiverAvailable() {
        synchronized (this) {
            // position 0 means not yet checked; once it is set, later calls skip the lookups and
            // return true.
            if (this.position == 0) {
                Context context = (Context) target;
                PackageManager packageManager = context.getPackageManager();
                // A result of -1 means the permission is denied; this returns false without
                // caching, so the next call checks again.
                if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1) {
                    return false;
                } else {
                    Intent intent = new Intent("com.google.iid.TOKEN_REQUEST");
                    intent.setPackage("com.google.android.gms");
                    List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent, 0);
                    if (queryBroadcastReceivers == null || queryBroadcastReceivers.size() <= 0) {
                        this.position = 2;
                    } else {
                        this.position = 2;
                    }
                }
            }
        }
        return this.position != 0;
    }

    public void applyTranslation(z0_2 windowInsets, List list) {
        // Only the first animation whose c() value has the 8 bit set is used; it sets the view's
        // translationY from that animation's b() and position, and any others are ignored.
        for (m0_2 animation : (List<m0_2>) list) {
            if ((animation.a.c() & 8) != 0) {
                ((View) settings).setTranslationY(D3.a_2.c(animation.a.b(), this.position, 0));
                return;
            }
        }
    }

    public synchronized void loadPackageInfo() {
        String packageName = ((Context) target).getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = ((Context) target).getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.toString();
        }
        if (packageInfo != null) {
            // The version code is kept as text in settings and the version name in context, both
            // set only when the lookup succeeds.
            settings = Integer.toString(packageInfo.versionCode);
            context = packageInfo.versionName;
        }
    }

    public final void beforeValue() {
        e_2 currentContext = (e_2) context;
        // Separators and indentation are written only when the current context's b is 3; in other
        // contexts writeName has already placed them before the name.
        if (currentContext.b == 3) {
            if (currentContext.c) {
                writeTruncated(",");
            }
            i9.i jsonSettings = (i9.i) settings;
            // With settings.a set, each element goes on its own line as settings.b followed by the
            // context's e string; otherwise only a space separates elements after the first.
            if (jsonSettings.a) {
                writeTruncated(jsonSettings.b);
                writeTruncated((String) ((e_2) context).e);
            } else if (((e_2) context).c) {
                writeTruncated(" ");
            }
        }
        ((e_2) context).c = true;
    }

    public final void setStateAfterValue() {
        if (((e_2) context).b == 3) {
            // State 3 lets another value follow directly without a name; state 2 requires a name
            // next.
            this.state = 3;
        } else {
            this.state = 2;
        }
    }

    public final void writeChar(char character) {
        try {
            int maxLength = ((i9.i) settings).d;
            // A cap of 0 means unlimited; once position reaches the cap, characters are silently
            // dropped.
            if (maxLength == 0 || this.position < maxLength) {
                ((Writer) target).write(character);
                this.position++;
            }
        } catch (IOException e) {
            throw new BSONException("Wrapping IOException", e);
        }
    }

    public final void writeTruncated(String text) {
        try {
            int maxLength = ((i9.i) settings).d;
            Writer writer = (Writer) target;
            // When the text would reach the cap, only the part that fits is written: with cap 10,
            // position 8 and "abcd", it writes "ab" and sets position to 10, after which each
            // further call writes an empty substring.
            if (maxLength == 0 || text.length() + this.position < maxLength) {
                writer.write(text);
                this.position = text.length() + this.position;
            } else {
                writer.write(text.substring(0, ((i9.i) settings).d - this.position));
                this.position = ((i9.i) settings).d;
            }
        } catch (IOException e) {
            throw new BSONException("Wrapping IOException", e);
        }
    }

    public final void writeEndObject() {
        // Closing is allowed only where a name could come next, which means right after a complete
        // member or an empty object.
        checkState(2);
        i9.i jsonSettings = (i9.i) settings;
        // A non-empty object in multi-line mode puts its closing brace on a new line at the
        // parent's e string, so it lines up with the line that opened it.
        if (jsonSettings.a && ((e_2) context).c) {
            writeTruncated(jsonSettings.b);
            writeTruncated((String) ((e_2) ((e_2) context).d).e);
        }
        writeTruncated("}");
        // Pops back to the parent context; a parent with b 1 gives state 4 and ends writing, while
        // other parents continue in their own after-value state.
        e_2 parentContext = (e_2) ((e_2) context).d;
        context = parentContext;
        if (parentContext.b == 1) {
            this.state = 4;
        } else {
            setStateAfterValue();
        }
    }

    public final void writeName(String name) {
        z_2.B(name, "name");
        checkState(2);
        // Writes the comma and indentation before the name itself; the following value call then
        // finds b not equal to 3 in beforeValue and only marks the element as present.
        if (((e_2) context).c) {
            writeTruncated(",");
        }
        i9.i jsonSettings = (i9.i) settings;
        if (jsonSettings.a) {
            writeTruncated(jsonSettings.b);
            writeTruncated((String) ((e_2) context).e);
        } else if (((e_2) context).c) {
            writeTruncated(" ");
        }
        writeEscapedString(name);
        // The separator ": " goes through writeTruncated, so it counts toward the length cap as
        // well.
        writeTruncated(": ");
        this.state = 3;
    }

    public final void writeRawString(String value) {
        z_2.B(value, "value");
        checkState(3);
        beforeValue();
        writeTruncated(value);
        setStateAfterValue();
    }

    /**
     * The value is written as given, without quotes or escaping, so it has to be valid JSON text
     * already.
     */
    public final void writeRawProperty(String name, String value) {
        z_2.B(value, "value");
        writeName(name);
        writeRawString(value);
    }

    public final void writeRawValue(String value) {
        z_2.B(value, "value");
        checkState(3);
        beforeValue();
        writeTruncated(value);
        setStateAfterValue();
    }

    public final void writeStartObject() {
        int currentState = this.state;
        // An object may start at state 1 or where a value is expected; the new context gets b 2
        // and settings.c, and the writer then expects a name.
        if (currentState == 1 || currentState == 3) {
            beforeValue();
            writeTruncated("{");
            context = new e_2((e_2) context, 2, ((i9.i) settings).c);
            this.state = 2;
            return;
        }
        throw new BsonInvalidOperationException("Invalid state ".concat(c9.d_2.u(currentState)));
    }

    public final void writeQuotedString(String value) {
        z_2.B(value, "value");
        checkState(3);
        beforeValue();
        writeEscapedString(value);
        setStateAfterValue();
    }

    /**
     * The value is quoted and escaped, unlike writeRawProperty.
     */
    public final void writeQuotedProperty(String name, String value) {
        z_2.B(value, "value");
        writeName(name);
        writeQuotedString(value);
    }

    public final void writeEscapedString(String value) {
        int type;
        writeChar('\"');
        for (int index = 0; index < value.length(); index++) {
            char charAt = value.charAt(index);
            if (charAt != '\f') {
                if (charAt != '\r') {
                    if (charAt != '\"') {
                        if (charAt != '\\') {
                            switch (charAt) {
                                case '\b':
                                    writeTruncated("\\b");
                                    break;
                                case '\t':
                                    writeTruncated("\\t");
                                    break;
                                case '\n':
                                    writeTruncated("\\n");
                                    break;
                                default:
                                    type = Character.getType(charAt);
                                    if (type != 1 && type != 2 && type != 3 && type != 5) {
                                        switch (type) {
                                            case 9:
                                            case 10:
                                            case 11:
                                            case 12:
                                                break;
                                            default:
                                                switch (type) {
                                                    case 20:
                                                    case 21:
                                                    case 22:
                                                    case 23:
                                                    case 24:
                                                    case 25:
                                                    case 26:
                                                    case 27:
                                                    case 28:
                                                    case 29:
                                                    case 30:
                                                        break;
                                                    default:
                                                        // Characters outside the printable categories are written as \\uXXXX
                                                        writeTruncated("\\u");
                                                        // Each masked nibble gives exactly one lowercase hex
                                                        // digit, so the escape always has four digits.
                                                        writeTruncated(Integer.toHexString((charAt & 61440) >> 12));
                                                        writeTruncated(Integer.toHexString((charAt & 3840) >> 8));
                                                        writeTruncated(Integer.toHexString((charAt & 240) >> 4));
                                                        writeTruncated(Integer.toHexString((charAt & 15) >> 0));
                                                        continue;
                                                }
                                        }
                                    }
                                    writeChar(charAt);
                                    break;
                            }
                        } else {
                            writeTruncated("\\\\");
                        }
                    } else {
                        writeTruncated("\\\"");
                    }
                } else {
                    writeTruncated("\\r");
                }
            } else {
                writeTruncated("\\f");
            }
        }
        // The closing quote uses writeChar, so a string cut off by the cap never gets it.
        writeChar('\"');
    }
}
