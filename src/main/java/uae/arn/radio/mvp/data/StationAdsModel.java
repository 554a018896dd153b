/*
 * Holds five ad-related strings whose snake_case field names would serve as JSON keys under
 * default Gson, with getters and setters keeping those underscores.
 */
package uae.arn.radio.mvp.data;

public class StationAdsModel {
    private String post_ads;
    private String player_mpu;
    private String post_mpu;
    private String messaging_mpu;
    private String pop_up_sms;

    public String getMessaging_mpu() {
        return messaging_mpu;
    }

    public String getPlayer_mpu() {
        return player_mpu;
    }

    public String getPop_up_sms() {
        return pop_up_sms;
    }

    public String getPost_ads() {
        return post_ads;
    }

    public String getPost_mpu() {
        return post_mpu;
    }

    public void setMessaging_mpu(String messaging_mpu) {
        this.messaging_mpu = messaging_mpu;
    }

    public void setPlayer_mpu(String player_mpu) {
        this.player_mpu = player_mpu;
    }

    public void setPop_up_sms(String pop_up_sms) {
        this.pop_up_sms = pop_up_sms;
    }

    public void setPost_ads(String post_ads) {
        this.post_ads = post_ads;
    }

    public void setPost_mpu(String post_mpu) {
        this.post_mpu = post_mpu;
    }

    /**
     * Prints each field after its name inside "ClassPojo [...]", so with post_ads set to "1" and
     * the rest unset the output begins "ClassPojo [post_ads = 1, player_mpu = null".
     */
    @Override
    public String toString() {
        return "ClassPojo [post_ads = " + post_ads + ", player_mpu = " + player_mpu + ", post_mpu = " + post_mpu + ", messaging_mpu = " + messaging_mpu + ", pop_up_sms = " + pop_up_sms + "]";
    }
}
