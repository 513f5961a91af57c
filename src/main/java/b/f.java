package b;

/**
 * The error that i and j throw, with a code: 256 a missing image, 257 an unknown sprite, 4100 a
 * missing record store that must exist, 4101 any other failure.
 */
public final class f extends RuntimeException {
    public int a;

    public f(int code) {
        super(new StringBuffer().append("error ").append(code).toString());
        this.a = code;
    }
}
