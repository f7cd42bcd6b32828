package viewmodel;

import app.prefs.Result2;

import io.reactivex.functions.Consumer;

/**
 * Hands an error of the home page's token read to its state, where the page shows it.
 */
public final class ViewModelErrorConsumer implements Consumer<Throwable> {
    public final HomePageViewModel viewModel;
    public final int kind;

    public ViewModelErrorConsumer(HomePageViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        viewModel.state.setValue(new Result2<>(throwable));
    }
}
