/*
 * Describes BaseModule to Dagger's runtime. It gives the classes whose fields the graph may
 * inject, says that AndroidModule is included, and builds a fresh module instance on request.
 */
package com.solnoza.ccvexchange;

import dagger.internal.ModuleAdapter;

public final class BaseModule$$ModuleAdapter extends ModuleAdapter<BaseModule> {
  /**
   * Each key has the "members/" prefix because these classes get field injection rather than being
   * provided as values. The list has to stay in step with the injects list on BaseModule.
   */
  private static final String[] INJECTS = { "members/com.solnoza.ccvexchange.MainActivity", "members/com.solnoza.ccvexchange.fragments.login.LoginFlowFragment", "members/com.solnoza.ccvexchange.fragments.login.LoginUserFormFragment", "members/com.solnoza.ccvexchange.fragments.networking.NetworkingAddContactFragment", "members/com.solnoza.ccvexchange.fragments.user.UpdateUserFragment", "members/com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { AndroidModule.class, };

  public BaseModule$$ModuleAdapter() {
    // The flags passed after the injects list say, in order, that this is not an override module,
    // that it is complete, and that it is a library module.
    super(BaseModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public BaseModule newModule() {
    return new BaseModule();
  }
}
