package com.solnoza.ccvexchange;

import dagger.internal.ModuleAdapter;

/**
 * Registers AndroidModule with the Dagger graph. The arrays below are empty because the module
 * declares no injects, static injections or includes.
 */
public final class AndroidModule$$ModuleAdapter extends ModuleAdapter<AndroidModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AndroidModule$$ModuleAdapter() {
    // No overrides and no includes; complete true and library false, the annotation's defaults.
    // There is no newModule: the module has no no-argument constructor, so the graph only takes
    // the instance that CCVExchangeApplication passes in.
    super(AndroidModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }
}
