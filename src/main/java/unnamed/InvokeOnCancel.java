package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvokeOnCancel extends JobCancellationHandler {
   public final Function1<Throwable, EmptyResult> handler;

   public InvokeOnCancel(@NotNull Function1<? super Throwable, EmptyResult> handler) {
      this.handler = (Function1<Throwable, EmptyResult>) handler;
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
