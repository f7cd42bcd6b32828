package mapper;

import authdata.AuthResult;

import ch.bps.access.MyApplication;
import ch.bps.access.push.section.PushDetailFragment;

import errors.CompletableFallback;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Authorizes the push shown by the fragment: once the PIN sheet has given its code for the stored
 * token, the code is sent as the passcode of the push's authentication request. A failed call
 * resumes with the service's error, so the fragment can tell which outcome to show.
 */
public final class DetailsMapper implements Function<AuthResult, CompletableSource> {

    public final PushDetailFragment fragment;
    public final List<String> params;
    public final String passcode;

    public DetailsMapper(PushDetailFragment fragment, List<String> params, String passcode) {
        this.fragment = fragment;
        this.params = params;
        this.passcode = passcode;
    }

    @Override
    public CompletableSource apply(AuthResult authResult) {
        return MyApplication.apiClient.createCompletable(fragment.viewModel.pushItem.idRichiestaAutenticazione, passcode)
                // an app that asked for the authorisation gets the code back (NavigationActivity)
                .doOnComplete(() -> fragment.g0().getIntent().putExtra("otp", passcode))
                .onErrorResumeNext(new CompletableFallback());
    }
}
