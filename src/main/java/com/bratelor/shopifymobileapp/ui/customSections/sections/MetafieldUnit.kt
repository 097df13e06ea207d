/*
 * Holds a measurement metafield as nullable unit and value strings.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

data class MetafieldUnit(
  var unit : String? = null,
  var value : String? = null,
)
