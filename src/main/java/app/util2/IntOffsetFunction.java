package app.util2;

import io.reactivex.functions.Function;

public final class IntOffsetFunction implements Function<Object, Object>
{
  public final int offset;
  
  public IntOffsetFunction(int offset) {
    this.offset = offset;
  }
  
  // Maps an emitted Long to offset minus that value
  public Object apply(Object v) throws Exception
  {
    // Long values outside int range are truncated. For example, offset 60 and value 5 give 55.
    Long value = (Long) v;
    return Integer.valueOf(this.offset - value.intValue());
  }
}
