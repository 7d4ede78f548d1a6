package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvokeOnCancel extends JobCancellationHandler {
   public final BooleanCallback<Throwable, EmptyResult> handler;

   public InvokeOnCancel(@NotNull BooleanCallback<? super Throwable, EmptyResult> handler) {
      this.handler = (BooleanCallback<Throwable, EmptyResult>) handler;
   }

   @Override
   public Object invoke(Object o) {
      onCancel((Throwable) o);
      return EmptyResult.INSTANCE;
   }

   @Override
   public void onCancel(@Nullable Throwable cause) {
      this.handler.invoke(cause);
   }

   @Override
   @NotNull
   public String toString() {
      String description = "InvokeOnCancel[" + ToStringHelper.describe(this.handler) + '@' + ToStringHelper.identity(this) + ']';
      return description;
   }
}
