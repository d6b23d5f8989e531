/*
 * Declares the Dagger component tree that Hilt uses to inject this Android app, nesting scopes
 * from the application down to single views. SingletonC is the root, and each builder module
 * registers one subcomponent under the component that installs it. That gives this shape:
 * SingletonC holds ActivityRetainedC and ServiceC, ActivityRetainedC holds ActivityC and
 * ViewModelC, ActivityC holds FragmentC and ViewC, and FragmentC holds ViewWithFragmentC. Hilt's
 * component managers build each child through an entry point that its parent implements, so a
 * parent component instance must exist before any of its children can be created.
 */
package com.obtarel.michat.base;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.obtarel.michat.audio.ui.AudioRecordActivity_GeneratedInjector;
import com.obtarel.michat.audio.ui.AudioRecordChatActivity_GeneratedInjector;
import com.obtarel.michat.dialog.GiftListDialog_GeneratedInjector;
import com.obtarel.michat.dialog.LockDialog_GeneratedInjector;
import com.obtarel.michat.dialog.PictureFeeDialog_GeneratedInjector;
import com.obtarel.michat.model.data.bean.mine.InviteContentActivity_GeneratedInjector;
import com.obtarel.michat.utils.txim.CallActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.AppFeedbackActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.AppStartPagerActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.ComplaintActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.HomeActivityBack_GeneratedInjector;
import com.obtarel.michat.view.activity.HomeActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.ImageSelectorActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.InAppBrowserBarActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.InAppHtmlActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.LauncherActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.LockActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.LoginActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.MapActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.MapLookActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.MessageChatActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.NoLoginActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.TestActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.VideoMessageActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.VoiceActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.WebViewActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.chatbiTask.ChatbiTaskActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.chatbiTask.ChatbiTaskDetailActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.chatbiTask.CompletedChatbiTaskActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.dynamic.PersonalDynamicActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.dynamic.PushDynamicActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.home.BindingPhoneActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.home.DynamicContentActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.home.MoreDynamicActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.home.MoreVideoActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.home.NoticeActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.home.PersonalHomeActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.home.SearchActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.home.SearchContentActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.intimacy.EarnRankingListActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.intimacy.IntimacyRankActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.login.ResetPwdActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.login.SexActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.AboutActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.AgreementActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.BlackListActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.BuyWishActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.DynamicVideoActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.EditDataActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.GodApplyActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.HideActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.ILikeDynamicActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.IncomeActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.InviteActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.InviteContentFragment_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.InviteManFragment_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.InviteWomanFragment_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.LookMeActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.MineGiftActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.MinePictureActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.MineRechargeActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.NearUserActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.PushVideoActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.PushWishActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.RealNameAuthActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.RechargeActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.SelfPhotoActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.SelfPictureActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.SelfVideoActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.SettingActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.SubmitApplyActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.UploadPhotoActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.VideoActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.VipActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.WishActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.WithDrawActivityTwo_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.WithDrawActivity_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.YouthModeActivityBack_GeneratedInjector;
import com.obtarel.michat.view.activity.mine.YouthModeActivity_GeneratedInjector;
import com.obtarel.michat.view.fragment.earnRankingList.EarnRankingListCurrentMonthFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.earnRankingList.EarnRankingListCurrentYearFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.earnRankingList.EarnRankingListLastMonthFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.earnRankingList.EarnRankingListLastYearFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.dynamic.DynamicFollowFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.dynamic.DynamicFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.dynamic.DynamicLateFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.dynamic.DynamicLatePageFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.dynamic.DynamicNearFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivityTwo_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.dynamic.PictureAlbumActivity_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.home.ActiveFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.home.ChatSquareFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.home.FreeChatFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.home.HomeDynamicFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.home.HomeFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.home.HomeVideoFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.home.LocalFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.home.NewPersonFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.home.RecommendFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.home.SelectChatFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.MessageCallFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.MessageChildFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.MessageFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.MessageIntimateFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.MessageTextFragmentA_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.MessageTextFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.RelationFansFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.RelationFollowFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.RelationFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.RelationFriendFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.relationFragment.IronOfFansFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.relationFragment.RelationFansFragmentA_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.relationFragment.RelationFollowFragmentA_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.message.relationFragment.RelationFriendFragmentA_GeneratedInjector;
import com.obtarel.michat.view.fragment.home.mine.MineFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.login.CodeLoginFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.login.LoginFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.login.MobileLoginFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.login.PwdLoginFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.login.ResetPwdFragment_GeneratedInjector;
import com.obtarel.michat.view.fragment.login.SexSelectFragment_GeneratedInjector;
import com.obtarel.michat.viewmodel.GiftViewModel_HiltModules;
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel_HiltModules;
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel_HiltModules;
import com.obtarel.michat.viewmodel.home.SelectChatViewModel_HiltModules;
import com.obtarel.michat.viewmodel.login.LoginCodeViewModel_HiltModules;
import com.obtarel.michat.viewmodel.login.LoginPwdViewModel_HiltModules;
import com.obtarel.michat.viewmodel.login.LoginViewModel_HiltModules;
import com.obtarel.michat.viewmodel.login.ResetPwdViewModel_HiltModules;
import com.obtarel.michat.viewmodel.login.SexSelectViewModel_HiltModules;
import com.obtarel.michat.viewmodel.message.ImageSelectorViewModel_HiltModules;
import com.obtarel.michat.viewmodel.message.LoadMessageViewModel_HiltModules;
import com.obtarel.michat.viewmodel.message.MessageTextViewModel_HiltModules;
import com.obtarel.michat.viewmodel.message.RelationFansViewModelA_HiltModules;
import com.obtarel.michat.viewmodel.message.RelationFansViewModel_HiltModules;
import com.obtarel.michat.viewmodel.message.RelationFollowViewModelA_HiltModules;
import com.obtarel.michat.viewmodel.message.RelationFollowViewModel_HiltModules;
import com.obtarel.michat.viewmodel.message.RelationFriendViewModelA_HiltModules;
import com.obtarel.michat.viewmodel.message.RelationFriendViewModel_HiltModules;
import com.obtarel.michat.viewmodel.message.VideoMessageViewModel_HiltModules;
import com.obtarel.michat.viewmodel.message.VoiceViewModel_HiltModules;
import com.obtarel.michat.viewmodel.mine.MineViewModel_HiltModules;
import com.obtarel.michat.viewmodel.mine.VideoViewModel_HiltModules;
import com.obtarel.michat.wxapi.WXPayEntryActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for the nested modules and components; Dagger reads their annotations
 * to build the component implementations. A binding that a component can see is also visible to
 * every descendant reached through the builder modules, but never to its parent or its siblings.
 * Where a module is installed therefore decides which classes can inject what it provides.
 */
public final class MiChatApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; every member is a nested static type, and the
   * holder keeps no state of its own.
   */
  private MiChatApplication_HiltComponents() {
  }

  /**
   * Naming ViewWithFragmentC in subcomponents makes it a child of whichever component installs
   * this module. Only FragmentC installs it, so a view created with a fragment context gets that
   * fragment's bindings plus everything from the activity, retained and singleton levels above it.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases the subcomponent's own Builder to Hilt's generic builder type, so library code that
     * holds only a ViewWithFragmentComponentBuilder can still create this subcomponent. No Builder
     * is written by hand; Dagger supplies it because the subcomponent is declared in the module
     * annotation.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Registers FragmentC beneath ActivityC, the one component here that installs this module. Each
   * fragment's component is therefore created from its host activity's component, which must
   * already exist when the fragment is injected.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager asks for the builder through the FragmentComponentBuilderEntryPoint
     * that ActivityC implements. This binding is what lets that entry point resolve to FragmentC's
     * own Builder; without it Dagger would find no provider for FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ViewC also hangs off ActivityC, beside FragmentC rather than below it. A view built with a
   * plain activity context therefore sees activity-level bindings but nothing bound only in a
   * fragment component.
   */
  @dagger.Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    /**
     * Satisfies the ViewComponentManager.ViewComponentBuilderEntryPoint declared on ActivityC. If
     * this binding were removed, Dagger would reject that entry point because ViewComponentBuilder
     * would have no provider.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ViewModelC is installed under ActivityRetainedC, not ActivityC. As a result, view models can
   * use retained-scope and singleton bindings but cannot inject objects bound only in ActivityC's
   * modules or in fragment components.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory, reached through the activity and fragment entry points, build a
     * new ViewModelC for each view model it creates. The BindsModule entries installed on
     * ViewModelC then supply the view model instance itself.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityC sits under ActivityRetainedC, so each activity instance gets its own component.
   * Later instances of the same activity, recreated after a configuration change, share the same
   * retained parent.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    /**
     * Backs the ActivityComponentManager.ActivityComponentBuilderEntryPoint on ActivityRetainedC.
     * That entry point is the route by which an activity's component is requested from its
     * retained parent.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityRetainedC is a direct child of SingletonC. Application-wide bindings flow into it and,
   * from there, into the activity, fragment, view and view model components beneath it.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Resolves the builder that SingletonC exposes through the retained-component builder entry
     * point it implements. ActivityRetainedComponentManager reads that builder from the
     * application component whenever it needs a new retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ServiceC is the other child of SingletonC, so services see application bindings but nothing
   * bound at the activity, fragment or view model levels.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    /**
     * Gives the ServiceComponentManager.ServiceComponentBuilderEntryPoint, which SingletonC
     * implements, the Builder it hands out when a component is needed for a service.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MiChatApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installs no modules, so a service component adds no bindings beyond those inherited from
   * SingletonC. It implements no service injector interfaces, so no service is members-injected
   * through it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger supplies this Builder's implementation. Extending ServiceComponentBuilder lets code
     * that knows only the Hilt builder type drive it, through the binding in
     * ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Each view model's KeyModule adds that view model's class to the key set HiltViewModelFactory
   * checks, so a class without one is not handled as a Hilt view model. The KeyModule list here
   * and the BindsModule list on ViewModelC name the same view models, and a view model added to
   * one needs its counterpart in the other. DynamicViewModel exists in both the dynamic and home
   * packages. The imported name is the dynamic one, so the home one is written fully qualified in
   * both lists. The lifecycle module backs the retained-lifecycle entry point below.
   */
  @Subcomponent(
      modules = {
          ChatSquareViewModel_HiltModules.KeyModule.class,
          DynamicViewModel_HiltModules.KeyModule.class,
          com.obtarel.michat.viewmodel.home.DynamicViewModel_HiltModules.KeyModule.class,
          GiftViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ImageSelectorViewModel_HiltModules.KeyModule.class,
          LoadMessageViewModel_HiltModules.KeyModule.class,
          LoginCodeViewModel_HiltModules.KeyModule.class,
          LoginPwdViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MessageTextViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          RelationFansViewModelA_HiltModules.KeyModule.class,
          RelationFansViewModel_HiltModules.KeyModule.class,
          RelationFollowViewModelA_HiltModules.KeyModule.class,
          RelationFollowViewModel_HiltModules.KeyModule.class,
          RelationFriendViewModelA_HiltModules.KeyModule.class,
          RelationFriendViewModel_HiltModules.KeyModule.class,
          ResetPwdViewModel_HiltModules.KeyModule.class,
          SelectChatViewModel_HiltModules.KeyModule.class,
          SexSelectViewModel_HiltModules.KeyModule.class,
          VideoMessageViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          VoiceViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder in ActivityRetainedCBuilderModule; this is the
    // type that SingletonC's entry point ultimately returns.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Every injector interface listed here adds one class's injection method, and a class is
   * injectable through ActivityC only if its interface appears in this list. Placement follows the
   * kind of class, not its package. The Picture activity types from the fragment package and
   * InviteContentActivity from a data bean package are listed here. InviteContentFragment, from an
   * activity package, is listed in FragmentC instead. The installed modules add activity-level
   * bindings, view model factory support and the builders for FragmentC and ViewC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AudioRecordActivity_GeneratedInjector,
      AudioRecordChatActivity_GeneratedInjector, InviteContentActivity_GeneratedInjector,
      CallActivity_GeneratedInjector, AppFeedbackActivity_GeneratedInjector,
      AppStartPagerActivity_GeneratedInjector, ComplaintActivity_GeneratedInjector,
      HomeActivityBack_GeneratedInjector, HomeActivity_GeneratedInjector,
      ImageSelectorActivity_GeneratedInjector, InAppBrowserBarActivity_GeneratedInjector,
      InAppHtmlActivity_GeneratedInjector, LauncherActivity_GeneratedInjector,
      LockActivity_GeneratedInjector, LoginActivity_GeneratedInjector, MapActivity_GeneratedInjector,
      MapLookActivity_GeneratedInjector, MessageChatActivity_GeneratedInjector,
      NoLoginActivity_GeneratedInjector, TestActivity_GeneratedInjector,
      VideoMessageActivity_GeneratedInjector, VoiceActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector, ChatbiTaskActivity_GeneratedInjector,
      ChatbiTaskDetailActivity_GeneratedInjector, CompletedChatbiTaskActivity_GeneratedInjector,
      PersonalDynamicActivity_GeneratedInjector, PushDynamicActivity_GeneratedInjector,
      BindingPhoneActivity_GeneratedInjector, DynamicContentActivity_GeneratedInjector,
      MoreDynamicActivity_GeneratedInjector, MoreVideoActivity_GeneratedInjector,
      NoticeActivity_GeneratedInjector, PersonalHomeActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector, SearchContentActivity_GeneratedInjector,
      EarnRankingListActivity_GeneratedInjector, IntimacyRankActivity_GeneratedInjector,
      ResetPwdActivity_GeneratedInjector, SexActivity_GeneratedInjector,
      AboutActivity_GeneratedInjector, AgreementActivity_GeneratedInjector,
      BlackListActivity_GeneratedInjector, BuyWishActivity_GeneratedInjector,
      DynamicVideoActivity_GeneratedInjector, EditDataActivity_GeneratedInjector,
      GodApplyActivity_GeneratedInjector, HideActivity_GeneratedInjector,
      ILikeDynamicActivity_GeneratedInjector, IncomeActivity_GeneratedInjector,
      InviteActivity_GeneratedInjector, LookMeActivity_GeneratedInjector,
      MineGiftActivity_GeneratedInjector, MinePictureActivity_GeneratedInjector,
      MineRechargeActivity_GeneratedInjector, NearUserActivity_GeneratedInjector,
      PushVideoActivity_GeneratedInjector, PushWishActivity_GeneratedInjector,
      RealNameAuthActivity_GeneratedInjector, RechargeActivity_GeneratedInjector,
      SelfPhotoActivity_GeneratedInjector, SelfPictureActivity_GeneratedInjector,
      SelfVideoActivity_GeneratedInjector, SettingActivity_GeneratedInjector,
      SubmitApplyActivity_GeneratedInjector, UploadPhotoActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector, VipActivity_GeneratedInjector,
      WishActivity_GeneratedInjector, WithDrawActivityTwo_GeneratedInjector,
      WithDrawActivity_GeneratedInjector, YouthModeActivityBack_GeneratedInjector,
      YouthModeActivity_GeneratedInjector, PictureActivityTwo_GeneratedInjector,
      PictureActivity_GeneratedInjector, PictureAlbumActivity_GeneratedInjector,
      WXPayEntryActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder in ActivityCBuilderModule, so ActivityComponentManager can
    // create this component from the retained parent without naming this app's type.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Dialogs such as GiftListDialog, LockDialog and PictureFeeDialog are listed alongside the
   * fragments, so they are injected through a fragment-level component and inherit their host
   * activity's bindings. Besides the injector interfaces, this component installs only the builder
   * for ViewWithFragmentC and the androidx fragment view model factory module. Its
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments the factory that resolves Hilt
   * view models.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements GiftListDialog_GeneratedInjector,
      LockDialog_GeneratedInjector, PictureFeeDialog_GeneratedInjector,
      InviteContentFragment_GeneratedInjector, InviteManFragment_GeneratedInjector,
      InviteWomanFragment_GeneratedInjector, EarnRankingListCurrentMonthFragment_GeneratedInjector,
      EarnRankingListCurrentYearFragment_GeneratedInjector,
      EarnRankingListLastMonthFragment_GeneratedInjector,
      EarnRankingListLastYearFragment_GeneratedInjector, DynamicFollowFragment_GeneratedInjector,
      DynamicFragment_GeneratedInjector, DynamicLateFragment_GeneratedInjector,
      DynamicLatePageFragment_GeneratedInjector, DynamicNearFragment_GeneratedInjector,
      ActiveFragment_GeneratedInjector, ChatSquareFragment_GeneratedInjector,
      FreeChatFragment_GeneratedInjector, HomeDynamicFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector, HomeVideoFragment_GeneratedInjector,
      LocalFragment_GeneratedInjector, NewPersonFragment_GeneratedInjector,
      RecommendFragment_GeneratedInjector, SelectChatFragment_GeneratedInjector,
      MessageCallFragment_GeneratedInjector, MessageChildFragment_GeneratedInjector,
      MessageFragment_GeneratedInjector, MessageIntimateFragment_GeneratedInjector,
      MessageTextFragmentA_GeneratedInjector, MessageTextFragment_GeneratedInjector,
      RelationFansFragment_GeneratedInjector, RelationFollowFragment_GeneratedInjector,
      RelationFragment_GeneratedInjector, RelationFriendFragment_GeneratedInjector,
      IronOfFansFragment_GeneratedInjector, RelationFansFragmentA_GeneratedInjector,
      RelationFollowFragmentA_GeneratedInjector, RelationFriendFragmentA_GeneratedInjector,
      MineFragment_GeneratedInjector, CodeLoginFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector, MobileLoginFragment_GeneratedInjector,
      PwdLoginFragment_GeneratedInjector, ResetPwdFragment_GeneratedInjector,
      SexSelectFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder in FragmentCBuilderModule; ActivityC's fragment builder
    // entry point returns this type.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules and implements no injector interfaces. It only provides the ViewComponent
   * scope under ActivityC for views built with an activity context.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through the ViewComponentBuilder binding in ViewCBuilderModule, which ActivityC's
     * view builder entry point exposes.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule registers a provider for its view model under the view model's class name in
   * the map that HiltViewModelFactory reads through ViewModelFactoriesEntryPoint. For example,
   * when a screen asks for LoginViewModel, the factory builds a ViewModelC, checks the class
   * against the key set from ActivityRetainedC, and calls the provider that
   * LoginViewModel_HiltModules.BindsModule registered here. A view model that appears only in the
   * key list would pass that check but find no provider in this map.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ChatSquareViewModel_HiltModules.BindsModule.class,
          DynamicViewModel_HiltModules.BindsModule.class,
          com.obtarel.michat.viewmodel.home.DynamicViewModel_HiltModules.BindsModule.class,
          GiftViewModel_HiltModules.BindsModule.class,
          ImageSelectorViewModel_HiltModules.BindsModule.class,
          LoadMessageViewModel_HiltModules.BindsModule.class,
          LoginCodeViewModel_HiltModules.BindsModule.class,
          LoginPwdViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MessageTextViewModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          RelationFansViewModelA_HiltModules.BindsModule.class,
          RelationFansViewModel_HiltModules.BindsModule.class,
          RelationFollowViewModelA_HiltModules.BindsModule.class,
          RelationFollowViewModel_HiltModules.BindsModule.class,
          RelationFriendViewModelA_HiltModules.BindsModule.class,
          RelationFriendViewModel_HiltModules.BindsModule.class,
          ResetPwdViewModel_HiltModules.BindsModule.class,
          SelectChatViewModel_HiltModules.BindsModule.class,
          SexSelectViewModel_HiltModules.BindsModule.class,
          VideoMessageViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          VoiceViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder in ViewModelCBuilderModule, so HiltViewModelFactory can
    // create one of these components per view model through ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installs no modules of its own. Its bindings come from FragmentC and the components above it,
   * which gives views built with a fragment context access to that fragment's scope.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder in ViewWithFragmentCBuilderModule, which FragmentC
     * exposes through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
