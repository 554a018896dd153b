/*
 * Callback passing the updated list of interest Label objects to its implementer.
 */
package uae.arn.radio.mvp.arnplay.ui.interfaces;

import java.util.List;

import uae.arn.radio.mvp.arnplay.model.settings.Label;

public interface IMethodCaller {
    void interestUpdated(List<Label> labelList);
}
