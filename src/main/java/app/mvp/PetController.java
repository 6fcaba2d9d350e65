/*
 * Holds the views that pet requests report to, and fetches the pet list for the article-add
 * screen. loadPets builds a callback that reads petInfoDetailView when the answer arrives, wraps
 * it in a ResponseObserver, and runs the call on an IO thread with results on the main thread. A
 * non-empty list shows a horizontal picker of pets. An empty or null list shows the add-pet prompt
 * instead.
 */
package app.mvp;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.helper.PetHelper;
import app.net.ApiClient;
import app.net.callback.ResponseCallback;
import app.net.callback.ResponseObserver;
import app.ui.listeners.circle.PetTypeSelectListener;
import app.view.PetInfoDetailView;
import app.view.PetInfoView;
import app.view.PetListView;
import app.view.PetTypeView;

import com.zenvero.android.petknow.ui.activity.circle.ArticleAddActivity;
import com.zenvero.android.petknow.ui.adapter.PetTypeAdapter;

import java.util.List;
import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PetController {
    /**
     * loadPets only checks this for null before it sends the request.
     */
    public PetHelper helper = new PetHelper();
    /**
     * Target views read at callback time: petAddView by PetAddObserver, petDeleteView by
     * PetDeleteObserver, petEditView by PetEditObserver and petInfoDetailView by loadPets.
     */
    public PetInfoView petAddView;
    public PetTypeView petDeleteView;
    public PetListView petEditView;
    public PetInfoDetailView petInfoDetailView;

    public void loadPets() {
        PetHelper helper = this.helper;
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                List data = (List) o;
                // The view is cast to ArticleAddActivity only when the response arrives, so
                // petInfoDetailView must hold that activity by then.
                ArticleAddActivity activity = (ArticleAddActivity) PetController.this.petInfoDetailView;
                Objects.requireNonNull(activity);
                // A null or empty list falls through to the else branch, which hides the list row
                // and shows the add prompt.
                if (data != null && data.size() != 0) {
                    activity.llPetList.setVisibility(View.VISIBLE);
                    activity.llPetAdd.setVisibility(View.GONE);
                    // The horizontal layout manager lays the pets out in a single row that scrolls
                    // sideways.
                    LinearLayoutManager manager = new LinearLayoutManager(activity.context);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    activity.rvPet.setLayoutManager(manager);
                    // The adapter is also stored in the activity's petTypeAdapter, so the next
                    // lines and the activity can reach the same instance.
                    PetTypeAdapter adapter = activity.petTypeAdapter = new PetTypeAdapter(activity.context, data, null, null);
                    activity.rvPet.setAdapter(adapter);
                    activity.rvPet.setHasFixedSize(true);
                    activity.rvPet.setNestedScrollingEnabled(false);
                    // The listener gets the same list as the adapter, so a position it receives
                    // indexes into the data on screen.
                    activity.petTypeAdapter.listener = new PetTypeSelectListener(activity, data);
                } else {
                    activity.llPetList.setVisibility(View.GONE);
                    activity.llPetAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                Objects.requireNonNull((ArticleAddActivity) PetController.this.petInfoDetailView);
            }

            @Override
            public void onStart() {
                Objects.requireNonNull((ArticleAddActivity) PetController.this.petInfoDetailView);
            }
        };
        Objects.requireNonNull(helper);
        ApiClient client = ApiClient.instance;
        ResponseObserver observer = new ResponseObserver<>(callback);
        // subscribeOn runs the request on an IO thread, and observeOn delivers the callback on the
        // main thread, where the views above may be changed.
        client.apiService.getPetList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
