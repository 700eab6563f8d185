/*
 * Base view and presenter pair, where a view receives its presenter and shows or hides a loading
 * popup.
 */
package tim.com.libnetwork.base;

public interface Contract {
    interface BaseView<T> {
        void setPresenter(T presenter);

        void displayLoadingPopup();

        void hideLoadingPopup();
    }

    interface BasePresenter {
    }
}
