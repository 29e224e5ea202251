/*
 * Lets the dependency-injection graph fill the restClient field of any AbstractService: attach
 * looks up the RestClient binding through the Linker, getDependencies reports it, and
 * injectMembers assigns its value to the object. attach must run before injectMembers, since the
 * binding field starts out null.
 */
package com.solnoza.ccvexchange.jpurse.services;

import com.solnoza.ccvexchange.jpurse.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AbstractService$$InjectAdapter extends Binding<AbstractService>
    implements MembersInjector<AbstractService> {

  private Binding<RestClient> restClient;
  

  public AbstractService$$InjectAdapter() {
      // The provide key is null, so this binding only injects members and never builds an
      // AbstractService itself.
      super(null, "members/com.solnoza.ccvexchange.jpurse.services.AbstractService", false,
          AbstractService.class);
  }

  @Override
  public void attach(Linker linker) {
      restClient = (Binding<RestClient>) linker.requestBinding("com.solnoza.ccvexchange.jpurse.rest.RestClient",
          AbstractService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      injectMembersBindings.add(restClient);
  }

  @Override
  public void injectMembers(AbstractService object) {
      object.restClient = restClient.get();
  }
}
