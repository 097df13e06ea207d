package androidx.profileinstaller;

public final class i_2 {
    // Throws for any non-null value; null passes through.
    public static void a(Object obj) {
        if (obj != null) {
            // The exception carries no message, so the rejected value is not reported.
            throw new ClassCastException();
        }
    }
}
