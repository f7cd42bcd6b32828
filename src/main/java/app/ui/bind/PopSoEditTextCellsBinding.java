package app.ui.bind;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * One binding class for three layouts, picked by the constructor: pop_so_edit_text_cells (the
 * cells of PopSoEditTextCells), fragment_otp_plus (the two cell groups and the submit button of
 * the OTP-plus screen) and the outcome dialogs (title, texts, icon, toolbar and button).
 * Fields a layout does not have stay null.
 */
public final class PopSoEditTextCellsBinding {

    public final View root;

    // pop_so_edit_text_cells
    public TextView bottomHint;
    public Object cellsContainer;
    public Object firstCell;
    public Object secondCell;
    public Object thirdCell;
    public Object fourthCell;
    public Object fifthCell;
    public Object header;

    // fragment_otp_plus
    public Object actionButton;
    public Object benefControllo;
    public Object importoCifre;
    public Object content;
    public Object headerBeneficiario;
    public Object headerImporto;
    public Object title;

    // outcome dialogs
    public Object appbar;
    public Object button;
    public Object icon;
    public Object resultIcon;
    public Object toolbar;
    public TextView firstText;
    public Object secondText;
    public Object titleText;

    public PopSoEditTextCellsBinding(LinearLayoutCompat root, AppCompatTextView bottomHint, LinearLayoutCompat cellsContainer,
                                     AppCompatEditText fifthCell, AppCompatEditText firstCell, AppCompatEditText fourthCell,
                                     AppCompatTextView header, AppCompatEditText secondCell, AppCompatEditText thirdCell) {
        this.root = root;
        this.bottomHint = bottomHint;
        this.cellsContainer = cellsContainer;
        this.fifthCell = fifthCell;
        this.firstCell = firstCell;
        this.fourthCell = fourthCell;
        this.header = header;
        this.secondCell = secondCell;
        this.thirdCell = thirdCell;
    }

    public PopSoEditTextCellsBinding(ConstraintLayout root, Button actionButton, AppBarLayout appbar, View benefControllo,
                                     AppCompatTextView content, AppCompatTextView headerBeneficiario,
                                     AppCompatTextView headerImporto, View importoCifre, AppCompatTextView title) {
        this.root = root;
        this.actionButton = actionButton;
        this.appbar = appbar;
        this.benefControllo = benefControllo;
        this.content = content;
        this.headerBeneficiario = headerBeneficiario;
        this.headerImporto = headerImporto;
        this.importoCifre = importoCifre;
        this.title = title;
    }

    public PopSoEditTextCellsBinding(ConstraintLayout root, AppBarLayout appbar, Button button, AppCompatTextView icon,
                                     View resultIcon, ToolbarHolder toolbar, AppCompatTextView firstText, TextView secondText,
                                     TextView titleText) {
        this.root = root;
        this.appbar = appbar;
        this.button = button;
        this.icon = icon;
        this.resultIcon = resultIcon;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.titleText = titleText;
    }

    public View getRoot() {
        return root;
    }
}
