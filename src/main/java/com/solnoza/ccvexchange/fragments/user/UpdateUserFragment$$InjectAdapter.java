/*
 * Lets Dagger create and fill UpdateUserFragment. The constructor registers the class under its
 * provider key and its members key, not as a singleton. attach looks up the UserService binding
 * and the members binding of BaseFragment, and getDependencies reports both as needed for member
 * injection only. injectMembers sets userService and then lets the BaseFragment binding fill the
 * inherited fields. get builds a fragment with the no-argument constructor and injects it the same
 * way.
 */
package com.solnoza.ccvexchange.fragments.user;

import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.jpurse.services.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UpdateUserFragment$$InjectAdapter extends Binding<UpdateUserFragment> implements Provider<UpdateUserFragment>, MembersInjector<UpdateUserFragment> {
  private Binding<UserService> userService;
  private Binding<BaseFragment> supertype;

  public UpdateUserFragment$$InjectAdapter() {
    super("com.solnoza.ccvexchange.fragments.user.UpdateUserFragment", "members/com.solnoza.ccvexchange.fragments.user.UpdateUserFragment", false, UpdateUserFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    userService = (Binding<UserService>) linker.requestBinding("com.solnoza.ccvexchange.jpurse.services.UserService", UpdateUserFragment.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so it fills BaseFragment's fields on an
    // existing object rather than making a new one.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solnoza.ccvexchange.fragments.BaseFragment", UpdateUserFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set because the fragment receives nothing through its constructor.
    injectMembersBindings.add(userService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UpdateUserFragment get() {
    UpdateUserFragment result = new UpdateUserFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UpdateUserFragment object) {
    // Own field first, then the inherited ones; attach must have run before this, or both bindings
    // are still null.
    object.userService = userService.get();
    supertype.injectMembers(object);
  }

}
