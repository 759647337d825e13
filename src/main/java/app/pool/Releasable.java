/*
 * Carries the released flag for pooled objects. The private constructor leaves nested classes as
 * the only subclasses. DefaultReleasable's assertNotReleased throws once released is true.
 */
package app.pool;

public abstract class Releasable {

    private Releasable() {
    }

    public abstract void assertNotReleased();

    public static class DefaultReleasable extends Releasable {
        public volatile boolean released;

        @Override
        public void assertNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

}
