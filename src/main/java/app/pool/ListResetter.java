/*
 * Resetter that empties a pooled list with clear before reuse; any non-List object fails the cast.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {

    @Override
     public void reset(@NonNull Object object) {
         ((List) object).clear();
    }
}
