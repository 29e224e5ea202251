/*
 * Dagger binding for NetworkingDataProvider: attach asks the linker for the UserService binding,
 * get builds an instance with the no-argument constructor, and injectMembers sets its userService
 * field from that binding. attach must run before get or injectMembers.
 */
package com.solnoza.ccvexchange.dataprodiver;

import com.solnoza.ccvexchange.jpurse.services.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NetworkingDataProvider$$InjectAdapter extends Binding<NetworkingDataProvider> implements Provider<NetworkingDataProvider>, MembersInjector<NetworkingDataProvider> {
  private Binding<UserService> userService;

  public NetworkingDataProvider$$InjectAdapter() {
    // Registers the provide key and members key for the class; the false flag marks the binding as
    // not singleton-scoped.
    super("com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider", "members/com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider", false, NetworkingDataProvider.class);
  }
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userService = (Binding<UserService>) linker.requestBinding("com.solnoza.ccvexchange.jpurse.services.UserService", NetworkingDataProvider.class, getClass().getClassLoader());
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // userService is a field, so it is listed only as a members-injection dependency; construction
    // needs none.
    injectMembersBindings.add(userService);
  }
  @Override
  public NetworkingDataProvider get() {
    NetworkingDataProvider result = new NetworkingDataProvider();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(NetworkingDataProvider object) {
    object.userService = userService.get();
  }
}
