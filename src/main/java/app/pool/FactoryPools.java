/*
 * Builds object pools that create new objects when empty and track whether pooled objects are in
 * use. create wraps a thread-synchronized androidx pool of the given size in a FactoryPool, using
 * the shared no-op resetter. On acquire, the FactoryPool takes a pooled object or makes one with
 * the factory, then marks a Poolable object as not released. On release, it marks a Poolable
 * object released, runs the resetter, and hands the object back to the inner pool.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class FactoryPools
{
    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
        }
    };

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> create(int maxPoolSize, @NonNull Factory<T> factory) {
        Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(maxPoolSize);
        // Raw type, because the no-op resetter is typed for Object while the pool is typed for T.
        Resetter resetter = noOpResetter;
        return new FactoryPool<>(pool, factory, resetter);
    }


    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    public interface Poolable {
        @NonNull Releasable getReleasable();
    }

    public interface Factory<T> {
        T create();
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(@NonNull Pools.Pool<T> pool,
                            @NonNull Factory<T> factory,
                            @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // A null result means the pool held nothing, so a fresh object comes from the factory.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    // The message is built but never written out.
                    new StringBuilder("Created new ").append(result.getClass()).toString();
                }
            }
            // The cast assumes getReleasable returns a DefaultReleasable; any other Releasable
            // throws ClassCastException here.
            if (result instanceof Poolable) {
                ((Releasable.DefaultReleasable) ((Poolable) result).getReleasable()).released = false;
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T resource) {
            // The object is marked released before it is reset and pooled, so assertNotReleased
            // throws if a holder keeps using it.
            if (resource instanceof Poolable) {
                ((Releasable.DefaultReleasable) ((Poolable) resource).getReleasable()).released = true;
            }
            resetter.reset(resource);
            // An androidx simple pool returns false when it is full, leaving the object unpooled,
            // and throws if the same instance is already pooled.
            return pool.release(resource);
        }
    }
}
