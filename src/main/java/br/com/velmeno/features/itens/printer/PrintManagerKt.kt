package br.com.velmeno.features.itens.printer
