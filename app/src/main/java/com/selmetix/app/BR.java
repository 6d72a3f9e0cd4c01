package com.selmetix.app;

/**
 * The data binding variable ids of this module, as the mapper's InnerBrLookup names them: 0 is
 * "any property", 1 the holder variable of the custom views, 2 the viewModel of the screens.
 */
public class BR {
  public static final int _all = 0;

  public static final int holder = 1;

  public static final int viewModel = 2;
}
