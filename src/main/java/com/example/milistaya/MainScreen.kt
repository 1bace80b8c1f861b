/*
 * Builds a scaffold with a four-tab bottom bar and a NavHost that declares every in-app route,
 * starting at "textos". Tabs and routes share one NavHostController, and the current back-stack
 * entry decides which tab is highlighted. Argument routes read their ids from the back-stack
 * entry's arguments.
 */
package com.example.milistaya

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

/**
 * These four lists run in parallel by index, so a new tab needs an entry at the same position in
 * each one.
 */
private val rutas = listOf("textos", "mis_listas", "recetas", "perfil")
private val etiquetas = listOf("Inicio", "Listas", "Recetas", "Perfil")
private val iconos = listOf(R.drawable.hogar, R.drawable.lista, R.drawable.sopa, R.drawable.usuario)
private val iconosSeleccionados = listOf(R.drawable.hogar1, R.drawable.lista1, R.drawable.sopa1, R.drawable.usuario1)

/** The home's bottom bar and every route of the app. */
@Composable
fun MainScreen() {
    val navController = rememberNavController()
    val entrada by navController.currentBackStackEntryAsState()
    Scaffold(bottomBar = {
        NavigationBar {
            // A tab is highlighted only when the current route string equals its route exactly.
            // Argument routes such as "textos/{listaId}" leave every tab unhighlighted.
            rutas.forEachIndexed { index, ruta ->
                val selected = entrada?.destination?.route == ruta
                // popUpTo("textos") keeps the start screen at the base of the back stack, and
                // launchSingleTop stops repeated taps from stacking copies.
                NavigationBarItem(
                    selected = selected,
                    onClick = { navController.navigate(ruta) { popUpTo("textos"); launchSingleTop = true } },
                    icon = { BottomNavigationIconItem(selected, iconosSeleccionados, index, iconos, etiquetas)() },
                    label = { BottomNavigationLabelItem(etiquetas, index)() }
                )
            }
        }
    }) { padding ->
        NavHost(navController, startDestination = "textos", modifier = Modifier.padding(padding)) {
            composable("textos") { TextosRoute(navController)(this, it) }
            composable("textos/{listaId}") { TextosArgsRoute(navController)(this, it) }
            composable("mis_listas") { MisListasRoute(navController)(this, it) }
            composable("recetas") { RecetasRoute(navController)(this, it) }
            composable("perfil") { PerfilRoute(navController)(this, it) }
            // Both the detalle_receta and receta routes open the same recipe screen.
            composable("detalle_receta/{recetaId}") { DetalleRecetaRoute(navController)(this, it) }
            composable("receta/{recetaId}") { DetalleRecetaRoute(navController)(this, it) }
            // A missing recetaId argument becomes an empty string.
            composable("lectura_receta/{recetaId}") { LecturaRecetaScreen(navController, it.arguments?.getString("recetaId").orEmpty()) }
        }
    }
}
