/*
 * Holds an immutable width and height, built through the nested SizeBuilder, whose chained setters
 * fill the values that build then copies into a new SizeConfig.
 */
package com.ixtavio.mobad.ad.report;

import unnamed.StringDecoder;

/**
 * 尺寸配置信息
 */
public class SizeConfig {
    /*宽度*/
    public final int width;
    /*高度*/
    public final int height;

    public SizeConfig(SizeBuilder builder) {
        // The constructor reads the builder through the static getters, so a null builder throws
        // NullPointerException.
        this.width = SizeBuilder.getWidth(builder);
        this.height = SizeBuilder.getHeight(builder);
    }

    public static class SizeBuilder {

        /**
         * Both sizes default to 0, and the setters accept any int, including negatives, without
         * checks.
         */
        private int width = 0;
        private int height = 0;

        public SizeBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public SizeBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public static int getWidth(SizeBuilder builder) {
            return builder.width;
        }

        public static int getHeight(SizeBuilder builder) {
            return builder.height;
        }

        public SizeConfig build() {
            return new SizeConfig(this);
        }
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + width + StringDecoder.decode("") + height + "";
    }
}
