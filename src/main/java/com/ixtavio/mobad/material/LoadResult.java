/*
 * An immutable result made only through its Builder. A setter that is never called leaves its
 * default, false or 0.
 */
package com.ixtavio.mobad.material;

/** The outcome of a material load: success and the material's size as served. */
public class LoadResult {
    private final boolean success;
    private final long materialSize;

    /**
     * The builder's values are copied here, so changing the builder after build does not change
     * results already built.
     */
    private LoadResult(Builder builder) {
        this.success = builder.success;
        this.materialSize = builder.materialSize;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getMaterialSize() {
        return materialSize;
    }

    @Override
    public String toString() {
        return "LoadResult{success=" + success + ", materialSize=" + materialSize + "}";
    }

    public static class Builder {
        private boolean success;
        private long materialSize;

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public Builder setMaterialSize(long materialSize) {
            this.materialSize = materialSize;
            return this;
        }

        /**
         * Each call makes a new result, so one builder can produce several results.
         */
        public LoadResult build() {
            return new LoadResult(this);
        }
    }
}
