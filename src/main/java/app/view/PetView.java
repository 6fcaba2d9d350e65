/*
 * Edit, delete and type loading all share the single onFailure, so its code and message do not say
 * which request failed.
 */
package app.view;

import com.zenvero.android.petknow.bean.response.TypeListResponse;
import java.util.List;

/**
 * Receives pet types and the edit and delete results. Each callback does nothing unless the screen overrides it.
 */
public interface PetView {
    default void onFailure(String code, String message) {
    }

    default void onPetDeleted() {
    }

    default void onTypesLoaded(List<TypeListResponse> list) {
    }

    default void onPetUpdated() {
    }
}
