package app.ui.bind;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The views of fragment_informations: version, help-desk texts and numbers, and the list of
 * active tokens with its header and its empty message.
 */
public final class FragmentInformationsBinding {

    public final ConstraintLayout rootView;
    public final AppBarLayout appbar;
    public final TextView domesticPhoneNumber;
    public final TextView foreignPhoneNumber;
    public final RecyclerView tokenList;
    public final TextView text1;
    public final TextView emptyMessage;
    public final TextView helpDeskTitle;
    public final View tokenLayout;
    public final TextView versionTextView;

    public FragmentInformationsBinding(ConstraintLayout rootView, AppBarLayout appbar, AppCompatTextView domesticPhoneNumber,
                                       AppCompatTextView foreignPhoneNumber, RecyclerView tokenList, AppCompatTextView text1,
                                       AppCompatTextView emptyMessage, AppCompatTextView helpDeskTitle,
                                       AppCompatTextView tokenLayout, AppCompatTextView versionTextView, ConstraintLayout root) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.domesticPhoneNumber = domesticPhoneNumber;
        this.foreignPhoneNumber = foreignPhoneNumber;
        this.tokenList = tokenList;
        this.text1 = text1;
        this.emptyMessage = emptyMessage;
        this.helpDeskTitle = helpDeskTitle;
        this.tokenLayout = tokenLayout;
        this.versionTextView = versionTextView;
    }
}
