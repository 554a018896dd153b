/*
 * Empty model type with no fields or methods; instances carry no data.
 */
package uae.arn.radio.mvp.model;

public class TrendingItem{
}
