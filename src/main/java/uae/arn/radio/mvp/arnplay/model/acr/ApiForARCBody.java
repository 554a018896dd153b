package uae.arn.radio.mvp.arnplay.model.acr;

/**
 * Body posted to app/audio-fingerprint. Only NetworkService names it; nothing fills or reads its fields.
 */
public class ApiForARCBody {
}
