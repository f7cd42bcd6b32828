package model;

/**
 * What the "app activated" screen shows: a text for the check icon and string ids for the title
 * and the description.
 */
public class ActivationState {

    public String text;
    public int titleRes;
    public int descriptionRes;
}
