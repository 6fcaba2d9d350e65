/*
 * Three outcomes: the pet types as a list, a pet added with no data, or a failure with code and
 * message.
 */
package app.view;

import com.zenvero.android.petknow.bean.response.TypeListResponse;
import java.util.List;

/**
 * Receives pet types and the add-pet result. Each callback does nothing unless the screen overrides it.
 */
public interface PetInfoView {
    default void onPetAdded() {
    }

    default void onRequestFailed(String code, String message) {
    }

    default void onTypeListLoaded(List<TypeListResponse> response) {
    }
}
