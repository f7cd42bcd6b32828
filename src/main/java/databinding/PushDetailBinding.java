package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The views of fragment_push_detail: the placeholder shown while loading, the operation's
 * details and summary list, and the authorize, cancel and switch-to-manual controls.
 */
public final class PushDetailBinding {

    public final FrameLayout rootView;
    public final AppBarLayout appbar;
    public final Button autorizeButton;
    public final Button cancelButton;
    public final ConstraintLayout constraintDettaglio;
    public final LinearLayout detailsContainer;
    public final AppCompatTextView detailsDescription;
    public final AppCompatTextView detailsTitle;
    public final CardView fragmentPushDetailFooter;
    public final FrameLayout framePlaceholder;
    public final LinearLayoutCompat linearLayoutCompat2;
    public final RecyclerView rcvRiepilogoDati;
    public final AppCompatTextView tvTipoTransazione;
    public final AppCompatTextView txvPassaAdAutorizzazioneManuale;

    public PushDetailBinding(FrameLayout rootView, AppBarLayout appbar, Button autorizeButton, Button cancelButton,
                             ConstraintLayout constraintDettaglio, LinearLayout detailsContainer,
                             AppCompatTextView detailsDescription, AppCompatTextView detailsTitle,
                             CardView fragmentPushDetailFooter, FrameLayout framePlaceholder,
                             LinearLayoutCompat linearLayoutCompat2, RecyclerView rcvRiepilogoDati,
                             AppCompatTextView tvTipoTransazione, AppCompatTextView txvPassaAdAutorizzazioneManuale,
                             FrameLayout root) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.autorizeButton = autorizeButton;
        this.cancelButton = cancelButton;
        this.constraintDettaglio = constraintDettaglio;
        this.detailsContainer = detailsContainer;
        this.detailsDescription = detailsDescription;
        this.detailsTitle = detailsTitle;
        this.fragmentPushDetailFooter = fragmentPushDetailFooter;
        this.framePlaceholder = framePlaceholder;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.rcvRiepilogoDati = rcvRiepilogoDati;
        this.tvTipoTransazione = tvTipoTransazione;
        this.txvPassaAdAutorizzazioneManuale = txvPassaAdAutorizzazioneManuale;
    }

    public View getRoot() {
        return rootView;
    }
}
