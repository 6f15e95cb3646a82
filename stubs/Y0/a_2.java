// Stand-in for the consent SDK: entry point holding the consent information and forms, plus the test settings.
package Y0;

import android.content.Context;

import g1.h_2;

public final class a_2 {
    private static boolean formRequired;
    private static boolean updateFails;
    private static a_2 instance;

    private final h_2 info = new h_2();
    private final ConsentForms forms = new ConsentForms(info);

    public static synchronized a_2 a(Context ctx) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public h_2 b() {
        return info;
    }

    public ConsentForms c() {
        return forms;
    }

    // Test hooks: a required consent with a form; a failing update; back to defaults.
    public static void setFormRequired(boolean required) {
        formRequired = required;
    }

    public static void setUpdateFails(boolean fails) {
        updateFails = fails;
    }

    public static synchronized void reset() {
        formRequired = false;
        updateFails = false;
        instance = null;
    }

    public static boolean formRequired() {
        return formRequired;
    }

    public static boolean updateFails() {
        return updateFails;
    }
}
