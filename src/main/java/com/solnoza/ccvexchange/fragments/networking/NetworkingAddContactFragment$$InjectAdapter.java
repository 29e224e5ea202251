/*
 * Provides NetworkingAddContactFragment instances for Dagger and injects their members. attach
 * resolves the UserService binding and the members binding of CCVScannerFragment through the
 * linker, and getDependencies reports both for graph checks. injectMembers sets userService and
 * then lets the superclass binding inject the inherited fields. get builds a new fragment with its
 * no-argument constructor and injects it the same way.
 */
package com.solnoza.ccvexchange.fragments.networking;

import com.solnoza.ccvexchange.fragments.scanner.CCVScannerFragment;
import com.solnoza.ccvexchange.jpurse.services.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NetworkingAddContactFragment$$InjectAdapter extends Binding<NetworkingAddContactFragment>
    implements Provider<NetworkingAddContactFragment>, MembersInjector<NetworkingAddContactFragment> {
  private Binding<UserService> userService;
  private Binding<CCVScannerFragment> supertype;

  public NetworkingAddContactFragment$$InjectAdapter() {
    // The two keys name the provided type and its members-injection entry; false marks the binding
    // as not a singleton, so each get() builds a new fragment.
    super("com.solnoza.ccvexchange.fragments.networking.NetworkingAddContactFragment", "members/com.solnoza.ccvexchange.fragments.networking.NetworkingAddContactFragment", false, NetworkingAddContactFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userService = (Binding<UserService>) linker.requestBinding("com.solnoza.ccvexchange.jpurse.services.UserService", NetworkingAddContactFragment.class, getClass().getClassLoader());
    supertype = (Binding<CCVScannerFragment>) linker.requestBinding("members/com.solnoza.ccvexchange.fragments.scanner.CCVScannerFragment", NetworkingAddContactFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the member-injection set and nothing into the constructor set, because the
    // fragment is built with its no-argument constructor.
    injectMembersBindings.add(userService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NetworkingAddContactFragment get() {
    NetworkingAddContactFragment result = new NetworkingAddContactFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NetworkingAddContactFragment object) {
    object.userService = userService.get();
    supertype.injectMembers(object);
  }

}
