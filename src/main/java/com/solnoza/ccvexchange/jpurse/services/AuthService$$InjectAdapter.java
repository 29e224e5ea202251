/*
 * Registers AuthService with the injection graph as both a provider and a members injector. get
 * calls the no-argument constructor and then injectMembers, which forwards to the AbstractService
 * members binding so the inherited restClient field is filled. AuthService adds no injected fields
 * itself. attach must have run first, or supertype is null.
 */
package com.solnoza.ccvexchange.jpurse.services;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AuthService$$InjectAdapter extends Binding<AuthService>
    implements Provider<AuthService>, MembersInjector<AuthService> {

  private Binding<AbstractService> supertype;
  

  public AuthService$$InjectAdapter() {
      super("com.solnoza.ccvexchange.jpurse.services.AuthService", "members/com.solnoza.ccvexchange.jpurse.services.AuthService", false,
          AuthService.class);
  }

  @Override
  public void attach(Linker linker) {
      supertype = (Binding<AbstractService>) linker.requestBinding("members/com.solnoza.ccvexchange.jpurse.services.AbstractService", AuthService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the superclass binding so the graph can check that it is present before use.
      injectMembersBindings.add(supertype);
  }

  @Override
  public AuthService get() {
      AuthService result = new AuthService();
      injectMembers(result);
      return result;
  }

  @Override
  public void injectMembers(AuthService object) {
      supertype.injectMembers(object);
  }
}
