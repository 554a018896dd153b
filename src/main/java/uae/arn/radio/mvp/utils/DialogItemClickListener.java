/*
 * Two no-argument callbacks for a dialog's positive and negative choices.
 */
package uae.arn.radio.mvp.utils;

public interface DialogItemClickListener {

    public void onClickPositive();

    public void onClickNegative();


}
