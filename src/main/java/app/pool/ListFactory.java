/*
 * Pool factory that returns a new, empty ArrayList on every call.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ListFactory implements FactoryPools.Factory {

    @NonNull
    @Override
     public Object create() {
         return new ArrayList();
    }
}
