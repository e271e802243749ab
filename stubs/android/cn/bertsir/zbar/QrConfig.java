// Stand-in for cn.bertsir.zbar (QR scanner; not served by any registry): written from this app's callers.
// The scanner's look is not used by the stand-in (see QrManager), so the options are accepted only.
package cn.bertsir.zbar;

/** Scanner options, made by the Builder. */
public class QrConfig {

    public static class Builder {
        public Builder setShowDes(boolean show) {
            return this;
        }

        public Builder setNeedCrop(boolean crop) {
            return this;
        }

        public Builder setIsOnlyCenter(boolean onlyCenter) {
            return this;
        }

        public Builder setTitleText(String text) {
            return this;
        }

        public Builder setCornerColor(int color) {
            return this;
        }

        public Builder setLineColor(int color) {
            return this;
        }

        public Builder setTitleBackgroudColor(int color) {
            return this;
        }

        public Builder setLineSpeed(int speed) {
            return this;
        }

        public Builder setFingerZoom(boolean zoom) {
            return this;
        }

        public Builder setDoubleEngine(boolean doubleEngine) {
            return this;
        }

        public Builder setLooperWaitTime(int time) {
            return this;
        }

        public QrConfig create() {
            return new QrConfig();
        }
    }
}
