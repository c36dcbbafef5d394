package cn.dranotor.resthttp;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int compressSize = 2130903262;
        public static final int failedImage = 2130903360;
        public static final int loadImage = 2130903539;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int HttpImageView_compressSize = 0;
        public static final int HttpImageView_failedImage = 1;
        public static final int HttpImageView_loadImage = 2;
        public static final int[] HttpImageView = new int[]{2130903262, 2130903360, 2130903539};

        private styleable() {
        }
    }
}
