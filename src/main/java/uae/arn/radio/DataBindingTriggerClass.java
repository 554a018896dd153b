/*
 * Declares an empty class that carries the @BindingBuildInfo annotation and nothing else.
 */
package uae.arn.radio;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
