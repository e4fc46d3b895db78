/*
 * Lazily created singleton holding a single shared flag, startServerToolAfterShutdown, which
 * defaults to false; clone throws so no copy can be made.
 */
package veltavel.server;

public class EduServerTemp {

    public boolean startServerToolAfterShutdown = false;

    private static EduServerTemp singleton;

    public static EduServerTemp getS() {
        if (singleton == null) {
            singleton = new EduServerTemp();
        }
        return singleton;
    }

    @Override
    public Object clone() throws CloneNotSupportedException{
        throw new CloneNotSupportedException();
    }
}
