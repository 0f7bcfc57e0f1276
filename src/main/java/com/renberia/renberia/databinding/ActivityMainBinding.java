/*
 * Binds the activity_main layout, whose root is a ScrollView, and exposes twenty-one child views
 * as public final fields. Among them are a header with icons and logo, a search bar with a
 * suggestions list, a ViewPager2 carousel with a dots container, a grid of six category
 * containers, a product RecyclerView and a welcome section. inflate creates the tree and hands it
 * to bind, or a caller passes an existing tree to bind directly. bind resolves each child by id,
 * builds the binding only when all are found, and otherwise throws naming the first missing one.
 * Nothing here sets adapters, listeners or text; the binding only holds references.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renberia.renberia.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other view in this class is a descendant found under it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView cartIcon;

  /**
   * Field names follow the layout ids. Snake-case ids such as category_grid_layout become
   * categoryGridLayout, while camel-case ids such as dotsIndicator or viewPagerCarousel keep their
   * spelling.
   */
  @NonNull
  public final LinearLayout categoryAlimentosBebidas;

  @NonNull
  public final LinearLayout categoryAseoPersonal;

  @NonNull
  public final GridLayout categoryGridLayout;

  @NonNull
  public final LinearLayout categoryLacteosRefrigerados;

  @NonNull
  public final LinearLayout categoryLimpieza;

  @NonNull
  public final LinearLayout categoryPanaderiaReposteria;

  @NonNull
  public final LinearLayout categoryVinosLicores;

  @NonNull
  public final LinearLayout dotsIndicator;

  @NonNull
  public final ConstraintLayout headerSection;

  @NonNull
  public final ImageView logoTienda;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final RecyclerView recyclerViewCanastaBasica;

  @NonNull
  public final LinearLayout searchBarContainer;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView searchSuggestionsRecyclerView;

  @NonNull
  public final ViewPager2 viewPagerCarousel;

  @NonNull
  public final LinearLayout welcomeSectionContainer;

  @NonNull
  public final TextView welcomeText;

  /**
   * Private, so a binding is only ever built by bind with all twenty-one views resolved, and each
   * final field keeps its reference for the object's lifetime.
   */
  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull ImageView cartIcon, @NonNull LinearLayout categoryAlimentosBebidas,
      @NonNull LinearLayout categoryAseoPersonal, @NonNull GridLayout categoryGridLayout,
      @NonNull LinearLayout categoryLacteosRefrigerados, @NonNull LinearLayout categoryLimpieza,
      @NonNull LinearLayout categoryPanaderiaReposteria, @NonNull LinearLayout categoryVinosLicores,
      @NonNull LinearLayout dotsIndicator, @NonNull ConstraintLayout headerSection,
      @NonNull ImageView logoTienda, @NonNull ImageView profileIcon,
      @NonNull RecyclerView recyclerViewCanastaBasica, @NonNull LinearLayout searchBarContainer,
      @NonNull EditText searchEditText, @NonNull ImageView searchIcon,
      @NonNull RecyclerView searchSuggestionsRecyclerView, @NonNull ViewPager2 viewPagerCarousel,
      @NonNull LinearLayout welcomeSectionContainer, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cartIcon = cartIcon;
    this.categoryAlimentosBebidas = categoryAlimentosBebidas;
    this.categoryAseoPersonal = categoryAseoPersonal;
    this.categoryGridLayout = categoryGridLayout;
    this.categoryLacteosRefrigerados = categoryLacteosRefrigerados;
    this.categoryLimpieza = categoryLimpieza;
    this.categoryPanaderiaReposteria = categoryPanaderiaReposteria;
    this.categoryVinosLicores = categoryVinosLicores;
    this.dotsIndicator = dotsIndicator;
    this.headerSection = headerSection;
    this.logoTienda = logoTienda;
    this.profileIcon = profileIcon;
    this.recyclerViewCanastaBasica = recyclerViewCanastaBasica;
    this.searchBarContainer = searchBarContainer;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.searchSuggestionsRecyclerView = searchSuggestionsRecyclerView;
    this.viewPagerCarousel = viewPagerCarousel;
    this.welcomeSectionContainer = welcomeSectionContainer;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and the
   * root is left unattached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false so the call returns the inflated ScrollView, not the parent,
    // for bind to use. Attaching happens afterwards through addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so it can be reported below.
    int id;
    // The lookups follow alphabetical order of id names, ignoring case, not the order of views in
    // the layout. For example, with dotsIndicator and welcome_text both missing, id holds
    // R.id.dotsIndicator when the block breaks.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cart_icon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.category_alimentos_bebidas;
      LinearLayout categoryAlimentosBebidas = ViewBindings.findChildViewById(rootView, id);
      if (categoryAlimentosBebidas == null) {
        break missingId;
      }

      id = R.id.category_aseo_personal;
      LinearLayout categoryAseoPersonal = ViewBindings.findChildViewById(rootView, id);
      if (categoryAseoPersonal == null) {
        break missingId;
      }

      // The category containers are found under rootView on their own ids, so bind does not
      // require them to be children of categoryGridLayout.
      id = R.id.category_grid_layout;
      GridLayout categoryGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridLayout == null) {
        break missingId;
      }

      id = R.id.category_lacteos_refrigerados;
      LinearLayout categoryLacteosRefrigerados = ViewBindings.findChildViewById(rootView, id);
      if (categoryLacteosRefrigerados == null) {
        break missingId;
      }

      id = R.id.category_limpieza;
      LinearLayout categoryLimpieza = ViewBindings.findChildViewById(rootView, id);
      if (categoryLimpieza == null) {
        break missingId;
      }

      id = R.id.category_panaderia_reposteria;
      LinearLayout categoryPanaderiaReposteria = ViewBindings.findChildViewById(rootView, id);
      if (categoryPanaderiaReposteria == null) {
        break missingId;
      }

      id = R.id.category_vinos_licores;
      LinearLayout categoryVinosLicores = ViewBindings.findChildViewById(rootView, id);
      if (categoryVinosLicores == null) {
        break missingId;
      }

      // This id is written in camel case in the layout, unlike most ids here, so
      // R.id.dotsIndicator is the name a missing-view message would show.
      id = R.id.dotsIndicator;
      LinearLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.header_section;
      ConstraintLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.logo_tienda;
      ImageView logoTienda = ViewBindings.findChildViewById(rootView, id);
      if (logoTienda == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      // bind attaches no adapter or layout manager to either RecyclerView; configuring them is
      // left to the code that uses the binding.
      id = R.id.recyclerViewCanastaBasica;
      RecyclerView recyclerViewCanastaBasica = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCanastaBasica == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      LinearLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_suggestions_recycler_view;
      RecyclerView searchSuggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsRecyclerView == null) {
        break missingId;
      }

      // Like the RecyclerViews, the carousel is bound without an adapter, so bind does not
      // populate it with pages.
      id = R.id.viewPagerCarousel;
      ViewPager2 viewPagerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCarousel == null) {
        break missingId;
      }

      id = R.id.welcome_section_container;
      LinearLayout welcomeSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSectionContainer == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; if it were not, a
      // ClassCastException is thrown after every lookup has already passed.
      return new ActivityMainBinding((ScrollView) rootView, backButton, cartIcon,
          categoryAlimentosBebidas, categoryAseoPersonal, categoryGridLayout,
          categoryLacteosRefrigerados, categoryLimpieza, categoryPanaderiaReposteria,
          categoryVinosLicores, dotsIndicator, headerSection, logoTienda, profileIcon,
          recyclerViewCanastaBasica, searchBarContainer, searchEditText, searchIcon,
          searchSuggestionsRecyclerView, viewPagerCarousel, welcomeSectionContainer, welcomeText);
    }
    // Reached only via break, so id names exactly the first view that was not found, turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
