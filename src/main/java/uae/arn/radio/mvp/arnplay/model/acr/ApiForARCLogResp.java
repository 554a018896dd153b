package uae.arn.radio.mvp.arnplay.model.acr;

/**
 * Reply of app/audio-fingerprint/events. Only NetworkService names it; nothing fills or reads its fields.
 */
public class ApiForARCLogResp {
}
